/*
 * Decides whether the app is current from the upgrade state inherited from
 * ApplicationUpgradeDataHelper.
 */
package com.evrolio.zxx.pages.setting.about;

import com.evrolio.zxx.base.data_helper.upgrade.ApplicationUpgradeDataHelper;

public class AboutDataHelper extends ApplicationUpgradeDataHelper {

    public boolean isLatestVersion() {
        // With no upgrade info yet the app counts as the latest version.
        if (upgradeModle ==  null) {
            return true;
        } else {
            return !upgradeModle.isNeedToUpgrade();
        }
    }

}
