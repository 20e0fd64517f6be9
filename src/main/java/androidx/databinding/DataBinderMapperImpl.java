package androidx.databinding;

/**
 * The app-level data-binding mapper that DataBindingUtil instantiates; it hands every lookup on to
 * the module mappers (and, through them, to the library mappers they collect).
 * The app module's mapper, com.zenbetro.jiuyiyunyou.DataBinderMapperImpl, takes the place of the
 * line below once com.sydalix.hm_cloud.DataBinderMapperImpl, which it collects, is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.braberio.watermelon.control.DataBinderMapperImpl());
  }
}
