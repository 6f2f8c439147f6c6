/*
 * Runs as a coroutine body that finds the CustomIcon rows whose source_ippn matches any of the
 * given ids, then passes them to the model to be resolved. invoke builds a fresh copy with create
 * and runs it right away.
 */
package app.core;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import java.util.List;

public final class CustomIconQuery extends SuspendBlock implements SuspendCallable {
	public final QueryHost host;
	public final ArrayList ids;

	public CustomIconQuery(QueryHost queryHost, ArrayList arrayList, TaskContinuation continuation) {
		super(2, continuation);
		this.host = queryHost;
		this.ids = arrayList;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultChecks.throwOnFailure(obj);
		QueryHost queryHost = this.host;
		// The SQL text is assembled from parts. appendPlaceholders receives ids.size(), so the IN
		// list gets placeholders to match the ids that are bound below.
		StringBuilder sbCreateBuilder = ArrayFactory.createBuilder("\n        SELECT item_id AS id, item_type AS type FROM CustomIcon\n        WHERE source_ippn IN (");
		ShaderConfigLookup.appendPlaceholders(this.ids.size(), sbCreateBuilder);
		sbCreateBuilder.append(")");
		sbCreateBuilder.append("\n");
		sbCreateBuilder.append("        ");
		List query = (List) BitmapCache.query(((DatabaseHolder) queryHost.databaseHolder).database, true, false, new SimpleQuery(1, sbCreateBuilder.toString(), this.ids));
		// The rows returned by the query are passed to the model, which turns them into the final
		// result. The false flag is forwarded as it stands.
		return ((LauncherModel2) queryHost.model).resolveAll(query, false);
	}

	@Override
	public final TaskContinuation create(Continuation continuation, Object obj) {
		return new CustomIconQuery(this.host, this.ids, (TaskContinuation) continuation);
	}

	@Override // app.core.SuspendCallable
	public final Object invoke(Object obj, Object obj2) {
		CoroutineScope2 scope = (CoroutineScope2) obj;
		return ((CustomIconQuery) create((TaskContinuation) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
	}
}
