/*
 * Contract for setting up a TopBar and exposing updaters for the bar, its left item and its right
 * items by id.
 */
package com.braneria.topnavbar;

public interface ITopBarAction {

    ITopBarAction NO_TOP_BAR_ACTION = new NOTopBarAction();

    TopBarUpdater getTopBarUpdater();

    TopBarItemUpdater leftItemUpdater();

    TopBarItemUpdater findRightItemUpdaterById(int idRes);

    /**
     * @function 初始化
     * @param topBar  topBar
     */
    void setUpTopBar(TopBar topBar);

}
