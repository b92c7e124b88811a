/*
 * Wraps a FrameLayout as an AndroidViewGroup and can hold one AndroidLayout placed inside it. The
 * static factories either create a new FrameLayout or take a given one, build the container
 * through the superclass, then call onInitControlContent with the same context object. Code that
 * calls the constructors directly skips that step.
 */
package hsh.anzh.layout;

import android.content.Context;
import android.widget.FrameLayout;

public class FrameContainer extends AndroidViewGroup
{
	private AndroidLayout m_objLayout;
	
	public FrameContainer()
	{
		super();
	}
	
	public FrameContainer(Context context, FrameLayout viewFrame)
	{
		this(context, viewFrame, null);
	}
	
	public FrameContainer(Context context, FrameLayout viewFrame, Object objContext)
	{
		super(context, viewFrame, objContext);
	}
	
	public static FrameContainer sNewInstance(Context context)
	{
		return sNewInstanceAndAttachView(context, new FrameLayout(context), null);
	}
	
	public static FrameContainer sNewInstance(Context context, Object objContext)
	{
		return sNewInstanceAndAttachView(context, new FrameLayout(context), objContext);
	}
	
	public static FrameContainer sNewInstanceAndAttachView(Context context, FrameLayout viewFrame)
	{
		return sNewInstanceAndAttachView(context, viewFrame, null);
	}
	
	public static FrameContainer sNewInstanceAndAttachView(Context context, FrameLayout viewFrame, Object objContext)
	{
		FrameContainer objThis = new FrameContainer(context, viewFrame, objContext);
		objThis.onInitControlContent(context, objContext);
		
		return objThis;
	}
	
	public FrameLayout GetFrameLayout()
	{
		// The cast relies on the superclass view being a FrameLayout, which every factory and
		// argument-taking constructor supplies.
		return (FrameLayout)GetView();
	}
	
	public AndroidLayout SetLayoutContent(AndroidLayout objConstructorContext, boolean bIsOuterLayout, Object objLayoutOptions, Object objInnerOuterOptions)
	{
		// Each call replaces the stored layout with whatever initAndAddIntoViewGroup returns for
		// this container.
		m_objLayout = objConstructorContext.initAndAddIntoViewGroup(this, bIsOuterLayout, null, objLayoutOptions, objInnerOuterOptions, true);
		
		return m_objLayout;
	}
}
