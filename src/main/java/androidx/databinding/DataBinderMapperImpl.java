/*
 * The constructor registers one module mapper, which MergedDataBinderMapper then searches when
 * asked for a layout's binding.
 */
package androidx.databinding;

/**
 * Application mapper that DataBindingUtil loads by name. It adds the application module mapper,
 * which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenrarel.qdf.expensereports.DataBinderMapperImpl());
  }
}
