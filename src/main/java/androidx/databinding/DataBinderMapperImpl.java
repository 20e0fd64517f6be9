package androidx.databinding;

/**
 * The app-level data-binding mapper that DataBindingUtil instantiates; it hands every lookup on to
 * the app module's mapper, which collects the module mappers (control, hm_cloud) and, through
 * them, the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenbetro.jiuyiyunyou.DataBinderMapperImpl());
  }
}
