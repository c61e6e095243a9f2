package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}:
 * the runtime AAR does not ship this class, the app's build writes it. It merges the app's mapper,
 * whose collectDependencies() brings in the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nornefen.DataBinderMapperImpl());
  }
}
