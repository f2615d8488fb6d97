// Stand-in for the shortened permission-helper name e.a.a.b_2: the answer to a permission request.
package e.a.a;

public interface b_2 {
    /** All asked permissions are granted. */
    void a();

    /** One was refused. */
    void b();
}
