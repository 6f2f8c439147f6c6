/*
 * Output resource that takes byte ranges through write and can be flushed.
 */
package app.core;

import java.io.IOException;

public interface ByteSink extends OutputResource {
   void write(byte[] buffer, int offset, int length) throws IOException;

   void flush();
}
