// Stands in for renamed Okio classes that the request-compression code names (ed.d0_2, ed.l_2,
// ed.o_2): they are Okio's Sink, ForwardingSink and GzipSink.
package ed

typealias d0_2 = okio.Sink

typealias l_2 = okio.ForwardingSink

typealias o_2 = okio.GzipSink
