// Stand-in for RxJava 2's UndeliverableException, minified as K6.e_2: the same class under the short name.
package K6

typealias e_2 = io.reactivex.exceptions.UndeliverableException
