/*
 * Keeps the context and profile view given to its constructor in final fields, each set once.
 */
package io.tordavex.home.presenter;

import android.content.Context;

public class ProfilePresenter {

    private final Context context;
    private final ProfileContract.View view;

    public ProfilePresenter(Context context, ProfileContract.View view) {
        this.context = context;
        this.view = view;
    }


}
