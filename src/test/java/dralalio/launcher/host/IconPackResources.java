/*
 * Stands in for a package's resources by making up an appfilter xml and one drawable for each
 * component in a given list. getIdentifier turns names asked of that package into ids: the xml
 * "appfilter" gets a fixed id, and a drawable "icon_N" gets a base id plus N while N is below the
 * list size. getXml turns the appfilter id into a parser over text that pairs each component with
 * "icon_i". getDrawable maps an icon id back to its index. The list's order fixes which icon and
 * colour each component gets.
 */
package dralalio.launcher.host;

import android.content.ComponentName;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * The resources of the runner's icon pack app, as the host serves another app's resources: its
 * {@code appfilter} xml maps each given component to a drawable {@code icon_N}, a solid square of
 * its own colour.
 */
public final class IconPackResources extends Resources {
    private static final int APPFILTER_ID = 0x7f140001;
    private static final int ICON_ID = 0x7f080001;
    private static final int[] COLORS = {0xFFD32F2F, 0xFF388E3C, 0xFF1976D2, 0xFFFBC02D, 0xFF7B1FA2, 0xFF0097A7, 0xFFE64A19, 0xFF5D4037};

    private final String pkg;
    private final List<ComponentName> components;

    public IconPackResources(Resources base, String pkg, List<ComponentName> components) {
        // Passing on the base's assets, display metrics and configuration makes the calls not
        // overridden here answer as the base would.
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.pkg = pkg;
        this.components = components;
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        // Any other package gets 0, the id getIdentifier uses for "not found".
        if (!pkg.equals(defPackage)) {
            return 0;
        }
        if (name.equals("appfilter") && defType.equals("xml")) {
            return APPFILTER_ID;
        }
        if (name.startsWith("icon_") && defType.equals("drawable")) {
            // With 5 components, "icon_3" gives ICON_ID + 3 and "icon_7" gives 0; a suffix that is
            // not a number throws NumberFormatException.
            int n = Integer.parseInt(name.substring(5));
            return n < components.size() ? ICON_ID + n : 0;
        }
        return 0;
    }

    @Override
    public XmlResourceParser getXml(int id) throws NotFoundException {
        if (id != APPFILTER_ID) {
            throw new NotFoundException("#" + Integer.toHexString(id));
        }
        StringBuilder xml = new StringBuilder("<resources>");
        for (int i = 0; i < components.size(); i++) {
            // flattenToString writes "package/class", so each item reads
            // component="ComponentInfo{package/class}" with drawable "icon_i" for its list index
            // i.
            xml.append("<item component=\"ComponentInfo{").append(components.get(i).flattenToString())
                    .append("}\" drawable=\"icon_").append(i).append("\"/>");
        }
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(xml.append("</resources>").toString()));
        } catch (XmlPullParserException e) {
            // setInput on an in-memory reader is not expected to fail, so its checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // A compiled xml resource's parser is a pull parser that is also its attribute set; this one reads the text.
        return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{XmlResourceParser.class},
                (proxy, method, args) -> method.getName().equals("close") ? null
                        : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        // Inverts getIdentifier: ICON_ID + 3 gives index 3, and ids outside the list throw
        // NotFoundException.
        int n = id - ICON_ID;
        if (n < 0 || n >= components.size()) {
            throw new NotFoundException("#" + Integer.toHexString(id));
        }
        GradientDrawable icon = new GradientDrawable();
        // The index wraps around the table, so with 8 colours index 9 is painted like index 1.
        icon.setColor(COLORS[n % COLORS.length]);
        // A fixed intrinsic size of 96 by 96 gives the shape a nonzero size when no bounds are
        // set.
        icon.setSize(96, 96);
        return icon;
    }
}
