package androidx.databinding;

/**
 * The app-level data-binding mapper that DataBindingUtil instantiates. It hands every lookup on to
 * the app module's mapper, which collects the mappers of the modules below it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenbetro.jiuyiyunyou.DataBinderMapperImpl());
  }
}
