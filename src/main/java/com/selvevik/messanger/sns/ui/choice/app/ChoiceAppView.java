/*
 * Callbacks the presenter uses to drive the screen: it toggles the loading dialog, replaces the
 * shown app list and reads the context.
 */
package com.selvevik.messanger.sns.ui.choice.app;

import com.selvevik.messanger.sns.base.HasContext;
import com.selvevik.messanger.sns.data.bean.AppInfo;

import java.util.List;

public interface ChoiceAppView extends HasContext<ChoiceAppPresenterContract> {

    void showLoading(boolean isLoading);

    void showApps(List<AppInfo> apps);
}
