package com.braneria.topnavbar;

/**
 * The action of a screen without a bar: its updaters change nothing.
 */
public class NOTopBarAction implements ITopBarAction {

    @Override
    public TopBarUpdater getTopBarUpdater() {
        return new TopBarUpdater(null);
    }

    @Override
    public TopBarItemUpdater leftItemUpdater() {
        return new TopBarItemUpdater(null);
    }

    @Override
    public TopBarItemUpdater findRightItemUpdaterById(int idRes) {
        return new TopBarItemUpdater(null);
    }

    @Override
    public void setUpTopBar(TopBar topBar) {
    }
}
