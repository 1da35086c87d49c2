// Stand-in for MaterialIntroView: focus gravity (kept for the callers; the plain overlay draws no focus).
package a.a.a.c;

public enum c { CENTER }
