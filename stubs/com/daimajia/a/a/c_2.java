// Shrunk name of AndroidViewAnimations' YoYo: a(technique) starts an animation's settings.
package com.daimajia.a.a;

public final class c_2 {
	public static d_2 a(b_2 technique) {
		return new d_2(technique);
	}
}
