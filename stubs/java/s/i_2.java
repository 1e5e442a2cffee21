// Stand-in for the Glide type s.i_2 (a Glide bitmap transformation the app creates with new s.i_2()
// for BaseRequestOptions.s): a plain value here.
package s;

public class i_2 {
    public i_2() {
    }
}
