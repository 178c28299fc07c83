/*
 * Marker contract that adds nothing to Presenter; ChoiceAppView is typed against it.
 */
package com.selvevik.messanger.sns.ui.choice.app;

import com.selvevik.messanger.sns.base.Presenter;

public interface ChoiceAppPresenterContract extends Presenter {

}
