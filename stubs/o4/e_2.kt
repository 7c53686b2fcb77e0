// Stand-in for transport-runtime's ClientMetrics, minified as o4.e_2: here just its app namespace.
package o4

class e_2(val appNamespace: String)
