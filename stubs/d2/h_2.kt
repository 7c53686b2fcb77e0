// Stand-in for Play services' OnCompleteListener, minified as d2.h_2: the same interface under the short name.
package d2

interface h_2<T> : com.google.android.gms.tasks.OnCompleteListener<T>
