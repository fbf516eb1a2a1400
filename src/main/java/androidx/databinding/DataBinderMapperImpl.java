package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name: it joins each module's mapper (and,
 * through their dependencies, the library adapters' one), as the data-binding compiler would.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.live.andu.login.LoginDataBinderMapper());
        addMapper(new com.live.module_pay.PayDataBinderMapper());
        addMapper(new com.live.module_main.MainDataBinderMapper());
        addMapper(new com.example.module_anchor.AnchorDataBinderMapper());
        addMapper(new com.live.module_mine.MineDataBinderMapper());
        addMapper(new com.live.module_video_chat.VideoDataBinderMapper());
        addMapper(new com.live.module_message.MessageDataBinderMapper());
    }
}
