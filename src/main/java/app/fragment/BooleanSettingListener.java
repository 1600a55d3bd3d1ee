/*
 * Handles BooleanSettingBase state changes by ignoring every value.
 */
package app.fragment;

import app.core.remote.common.admanager.BooleanSettingBase;

public final class BooleanSettingListener extends BooleanSettingBase {
    @Override
    public void onStateChanged(boolean value) {
    }
}
