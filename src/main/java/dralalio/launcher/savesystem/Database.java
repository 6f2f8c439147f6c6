package dralalio.launcher.savesystem;

import app.core.Connection;
import app.core.DaoHandle;
import app.core.LinkDaoImpl;
import app.core.ShortcutDao;
import app.core.UsageDao;

/**
 * The app's Room database (the file "DataBase"): apps, shortcuts, widgets, their positions and
 * links, usage history, purchases and notifications. initDatabase builds it with its migrations.
 */
public abstract class Database extends Connection {
    /** The App table. */
    public DaoHandle appDao() {
        return new DaoHandle(this);
    }

    /** The Shortcut table. */
    public DaoHandle shortcutDao() {
        return new DaoHandle(this);
    }

    /** The Widget table. */
    public DaoHandle widgetDao() {
        return new DaoHandle(this);
    }

    /** The items' parents (the Feed table by parent). */
    public DaoHandle parentDao() {
        return new DaoHandle(this);
    }

    /** The items' places (the Feed table by item). */
    public DaoHandle positionDao() {
        return new DaoHandle(this);
    }

    /** The Shortcut table's reads on the open connection: the context the shortcut requests run in. */
    public abstract ShortcutDao getRequestContext();

    /** The App table's cache (the apps' rows and icons) on the open connection. */
    public app.core.CacheManager getCacheManager() {
        return new app.core.CacheManager(getRequestContext().api);
    }

    /** The launches of items (the Oc table). */
    public UsageDao getDao() {
        return new UsageDao(this);
    }

    /** The links between items and their custom icons. */
    public DaoHandle linkDao() {
        return new LinkDaoImpl(this);
    }
}
