package app.fragment;

import app.remote.config.AdManager.BooleanSettingBase;

/**
 * Ignores every value change; nothing is stored or forwarded.
 */
public final class BooleanSettingListener extends BooleanSettingBase {
    @Override
    public void onValueChanged(boolean value) {
    }
}
