/*
 * Presenter contract for the home screen: start plus reloading installed apps.
 */
package com.selvevik.messanger.sns.ui.home;

import com.selvevik.messanger.sns.base.Startable;

public interface HomePresenter extends Startable {

    void loadAppInfos();
}
