package app.core;

import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

/**
 * The scrollbar's posted work. Kind 1: the repeating tick that scrolls the list to the pressed
 * section (ScrollbarController.autoScrollTick). Kind 0: after a drag ended, the items the tick
 * marked as in the pressed section are unmarked and drawn again.
 */
public final class AutoScrollTask implements Runnable {
    public final ScrollbarController controller;
    public final int kind;

    public AutoScrollTask(ScrollbarController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Scheduler scheduler = controller.scheduler;
                BaseLauncherNode owner = (BaseLauncherNode) scheduler.owner;
                if (owner == null) {
                    return;
                }
                List children = owner.getChildren();
                for (Object child : children) {
                    ((ListItemBase) child).results(false);
                }
                scheduler.getNavigator().itemAdapter.notifyRangeChanged(0, children.size());
                return;
            }
            case 1:
                controller.autoScrollTick();
                return;
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
