/*
 * Wraps one ViewPropertyAnimator reference, which the no-argument constructor leaves null.
 */
package hsh.anzh.layout;

import android.view.ViewPropertyAnimator;

public class AnimatorHolder 
{
	ViewPropertyAnimator m_animator;
	
	public AnimatorHolder()
	{
		
	}
	
	public AnimatorHolder(ViewPropertyAnimator animator)
	{
		m_animator = animator;
	}
}
