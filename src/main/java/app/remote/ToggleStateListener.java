package app.remote;

import app.core.remote.common.admanager.BooleanSettingBase;

/**
 * Boolean setting whose state changes trigger no action.
 */
public final class ToggleStateListener extends BooleanSettingBase {

	@Override
	public void onStateChanged(boolean enabled) {
		// State changes are ignored here.
	}
}
