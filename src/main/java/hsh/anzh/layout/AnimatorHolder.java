package hsh.anzh.layout;

import android.view.ViewPropertyAnimator;

public class AnimatorHolder 
{
	ViewPropertyAnimator m_animator;
	
	public AnimatorHolder()
	{
		
	}
	
	/**
	 * Keeps the animator as given; a null argument stays null.
	 */
	public AnimatorHolder(ViewPropertyAnimator animator)
	{
		m_animator = animator;
	}
}
