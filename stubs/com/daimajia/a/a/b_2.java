// Shrunk name of AndroidViewAnimations' Techniques: the ones the app plays.
package com.daimajia.a.a;

public enum b_2 {
	SlideInUp, DropOut
}
