/*
 * Launches image_test2 through AppletViewer at 60 by 40, swaps its tracker field t for a
 * MediaTracker counting images added minus removed, then for pointer columns 0, 25 and 59 moves
 * the mouse, paints offscreen via update, and checks the colours either side of the pointer and a
 * zero count.
 */
import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class image_test2Test {

    @Test
    public void before_image_shows_left_of_pointer_and_after_image_right_of_it() throws Exception {
        AppletViewer.main( new String[] { "image_test2", "60", "40",
            "before=stubs/before.png", "after=stubs/after.png" } );
        Frame frame = Frame.getFrames()[0];
        // The applet is the frame's only child, added first by AppletViewer.main.
        image_test2 applet = (image_test2)frame.getComponent( 0 );
        int[] tracked = { 0 };
        // on the event thread, so no paint of the shown frame runs between the steps
        EventQueue.invokeAndWait( () -> {
            applet.t = new MediaTracker( applet ) {
                public void addImage( Image im, int id ) { super.addImage( im, id ); tracked[0]++; }
                public void removeImage( Image im, int id ) { super.removeImage( im, id ); tracked[0]--; }
            };
            for ( int x : new int[] { 0, 25, 59 } ) {
                applet.dispatchEvent( new MouseEvent( applet, MouseEvent.MOUSE_MOVED, 0, 0, x, 20, 0, false ) );
                BufferedImage screen = new BufferedImage( 60, 40, BufferedImage.TYPE_INT_RGB );
                applet.update( screen.getGraphics() );
                // Column 0 has no pixel to its left; masking drops the alpha byte that getRGB
                // returns.
                if ( x > 0 ) assertEquals( 0xff0000, screen.getRGB( x - 1, 20 ) & 0xffffff );
                assertEquals( 0x0000ff, screen.getRGB( x, 20 ) & 0xffffff );
                assertEquals( "cropped images left in the tracker", 0, tracked[0] );
            }
        } );
        frame.dispose();
    }
}
