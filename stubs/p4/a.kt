// Stand-in for Firebase's LibraryVersion, minified as p4.a: a library name with its version.
package p4

class a(val libraryName: String, val version: String)
