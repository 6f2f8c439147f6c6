/*
 * Process-wide cache from message class to schema, shared through DEFAULT. A lookup returns the
 * stored schema if there is one; otherwise it asks the factory for the class's message info and
 * builds a schema from it. Concurrent first lookups may each build a schema, but putIfAbsent keeps
 * only the first one stored, and every caller gets that instance.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    public static final SchemaCache DEFAULT = new SchemaCache();
    public final ConcurrentHashMap schemas = new ConcurrentHashMap();
    public final SchemaFactory factory = new SchemaFactory(1);

    public final MessageSchema getSchema(Class cls) {
        Charset charset = ProtoInternal.UTF_8;
        // A null class throws NullPointerException with the message "messageType".
        if (cls != null) {
            ConcurrentHashMap concurrentHashMap = this.schemas;
            MessageSchema d = (MessageSchema) concurrentHashMap.get(cls);
            if (d == null) {
                SchemaFactory schemaFactory = this.factory;
                Message2.class.isAssignableFrom(cls);
                MessageInfo info = ((MultiRoleHolder) schemaFactory.target).getFactoryFor(cls);
                int i = info.flags;
                ExtensionSchema extensionSchema = ExtensionSchemas.LITE;
                // When bit 2 of the info flags is set, the schema is built from the default
                // instance alone.
                if ((i & 2) == 2) {
                    d = new MessageSchema2(info.defaultInstance);
                } else {
                    // Syntax case 1 builds the schema with no extension schema; every other syntax
                    // uses the lite one.
                    switch (SyntaxSwitchMap.VALUES[Checks.ordinalOf(info.getSyntax())]) {
                        case 1:
                            extensionSchema = null;
                            break;
                    }
                    d = SchemaBuilder.newSchema(info, extensionSchema);
                }
                // If another thread stored a schema first, that one is returned and the one just
                // built is dropped.
                MessageSchema d2 = (MessageSchema) concurrentHashMap.putIfAbsent(cls, d);
                return d2 != null ? d2 : d;
            }
            return d;
        }
        throw new NullPointerException("messageType");
    }
}
