/*
 * Registers the data-binding mapper for this module. Its layout lookup table is empty, so it maps
 * no layouts of its own. It hands the library's base-adapter mapper on as its one dependency.
 */
package io.tordavex;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);

    @Override
    public java.util.List<android.databinding.DataBinderMapper> collectDependencies() {
        java.util.ArrayList<android.databinding.DataBinderMapper> result = new java.util.ArrayList<android.databinding.DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

}
