// Stand-in for the Play services queued call (obfuscated e0.J_2; not served on Maven Central): the call,
// the manager's sign-in generation when queued, and the client; message 8 of e0.e's handler.
package e0;

public final class J_2 {
    public final S_2 a;
    public final int generation;
    public final s0.d client;

    public J_2(S_2 call, int generation, s0.d client) {
        this.a = call;
        this.generation = generation;
        this.client = client;
    }
}
