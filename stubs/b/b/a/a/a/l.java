// Stand-in for the in-app billing library's purchase details (billing is not rebuilt).
package b.b.a.a.a;

public class l {
}
