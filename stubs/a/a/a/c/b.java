// Stand-in for MaterialIntroView: focus type (kept for the callers; the plain overlay draws no focus).
package a.a.a.c;

public enum b { ALL, MINIMUM }
