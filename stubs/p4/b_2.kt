// Stand-in for Firebase's DefaultUserAgentPublisher, minified as p4.b_2: built from the library versions and the registrar.
package p4

class b_2(val libraryVersions: Any?, val registrar: c_2?)
