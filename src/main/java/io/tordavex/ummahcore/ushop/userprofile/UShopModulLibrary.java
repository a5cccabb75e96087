/*
 * Declares a library Realm module whose schema holds only UserModel.
 */
package io.tordavex.ummahcore.ushop.userprofile;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {
        UserModel.class
}

)
public class UShopModulLibrary {

}
