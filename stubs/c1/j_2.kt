// Stand-in for Glide's Options (minified c1.j_2): only passed along.
package c1

class j_2
