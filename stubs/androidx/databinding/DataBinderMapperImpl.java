// Stand-in for the class the data binding compiler generates for the app module
// (androidx.databinding.DataBinderMapperImpl): the app's mapper, com.lorrevo.DataBinderMapperImpl,
// which brings in the feature modules' mappers it depends on.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lorrevo.DataBinderMapperImpl");
    }
}
