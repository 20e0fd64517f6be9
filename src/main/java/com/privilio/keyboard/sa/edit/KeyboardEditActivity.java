package com.privilio.keyboard.sa.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.media.atkit.R;
import com.privilio.keyboard.sa.GameController;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.constants.AppVirtualOperateType;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.model.ControllerInfo;
import com.privilio.keyboard.sa.utils.JsonConvert;

import java.util.List;

/**
 * The layout editor of the on-screen keyboard (type 2) or pad (type 1). It shows the keys of the given layout
 * json in Edit mode, where they can be dragged and selected. Save writes each key's place back into the layout
 * json and hands the new json to the editor listener; close leaves without saving.
 */
public class KeyboardEditActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_GAMEPAD = 1;
    public static final int TYPE_KEYBOARD = 2;

    private static OnKeyboardEditListener onKeyboardEditListener;

    private GameController gameController;
    private String config;
    private int type;

    public static void setOnKeyboardEditListener(OnKeyboardEditListener listener) {
        onKeyboardEditListener = listener;
    }

    /** Opens the editor for the layout json; type 1 is the pad, 2 the keyboard. */
    public static void start(Context context, String configJson, int type) {
        Intent intent = new Intent(context, KeyboardEditActivity.class);
        intent.putExtra(EXTRA_CONFIG, configJson);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_keyboard_edit);
        config = getIntent().getStringExtra(EXTRA_CONFIG);
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_KEYBOARD);

        GameConstants.controllerStatus = ControllerStatus.Edit;
        gameController = findViewById(R.id.at_game_controller);
        gameController.setControllerType(type == TYPE_GAMEPAD ? AppVirtualOperateType.APP_STICK_XBOX : AppVirtualOperateType.APP_KEYBOARD);
        List<KeyInfo> keys = gameController.parseJsonCfg(config);
        ControllerInfo info = new ControllerInfo();
        info.setKeyboard(keys);
        info.setType(type == TYPE_GAMEPAD ? TYPE_GAMEPAD : TYPE_KEYBOARD);
        gameController.setListener(key -> gameController.selectKey(key));
        gameController.setControllerData(info);
        gameController.post(gameController::showEditBorders);

        findViewById(R.id.at_btn_save).setOnClickListener(v -> save());
        findViewById(R.id.at_btn_close).setOnClickListener(v -> finish());
    }

    /** The layout json with the keys' current places. */
    String buildConfig() {
        List<KeyInfo> keys = gameController.getCurrentEditKeys();
        JsonObject root = gameController.getParsedJsonRoot();
        if (root != null) {
            for (KeyInfo key : keys) {
                JsonConvert.writeBackToSourceJson(key, 667, 375);
            }
            return root.toString();
        }
        return new Gson().toJson(keys);
    }

    private void save() {
        String json = buildConfig();
        OnKeyboardEditListener listener = onKeyboardEditListener;
        if (listener != null) {
            listener.onSaved(json, type);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        GameConstants.controllerStatus = ControllerStatus.Normal;
        super.onDestroy();
    }
}
