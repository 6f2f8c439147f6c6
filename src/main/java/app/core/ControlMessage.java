/*
 * A Sample that carries only a control code and a URL; the status callback does nothing and the
 * body and headers are null, so the two fields and toString hold all of its data.
 */
package app.core;

public final class ControlMessage implements Sample
{
	public final int controlCode;
	public final String url;

	public ControlMessage(String url, int controlCode) {
		this.controlCode = controlCode;
		this.url = url;
	}

	@Override
	public final void onStatusChanged(StatusCallback callback) {
	}

	@Override
	public final byte[] getBody() {
		// Returns null rather than an empty array, so callers must handle a missing body.
		return null;
	}

	@Override
	public final Headers getHeaders() {
		return null;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder().append("Ait(controlCode=");
		int code = this.controlCode;
		StringBuilder sb = builder.append(code).append(",url=");
		String str = this.url;
		String suffix = ")";
		return ArrayFactory.finish(sb, str, suffix);
	}
}
