// Stand-in for a renamed library class: `filesystem.FlowState` is Okio's FileSystem (the generated
// TerminalModule factory hands it on as the SDK initialization logger's file system); it forwards
// every call to a real okio FileSystem.
package filesystem

import okio.FileSystem
import okio.ForwardingFileSystem

class FlowState(delegate: FileSystem) : ForwardingFileSystem(delegate)
