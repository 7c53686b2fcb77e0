// Stand-in for Room's SQLiteCopyOpenHelper (minified D0.n_2): only looked up by class among open helpers.
package D0

class n_2
