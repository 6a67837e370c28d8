package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the Android build would generate it. It hands on to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seltano.jlxr.DataBinderMapperImpl());
    }
}
