/*
 * An abstract class with one method, so each caller supplies its own handling of the chosen value.
 */
package app.core.remote.common.admanager;

/**
 * Receives the answer of a yes/no setting, such as the ads consent.
 */
public abstract class BooleanSettingBase {
    public abstract void onStateChanged(boolean enabled);
}
