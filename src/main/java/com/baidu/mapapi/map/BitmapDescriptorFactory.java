package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * <p>
 * BitmapDescriptor工厂，提供创建百度地图bitmap图片的方法
 * </p>
 * 
 * @see BitmapDescriptor
 */
public class BitmapDescriptorFactory {
	
	/**
	 * 创建BitmapDescriptor对象， 用于生成Marker定义覆盖物的图标，属于模式一<br>
	 * <p>
	 * <strong>使用示例</strong>
	 * 
	 * <pre>
	 * BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_markA);
	 * </pre>
	 * 
	 * @param resourceId
	 *            资源ID
	 * @see BitmapDescriptorFactory#fromBitmap(Bitmap)
	 * @return 获取到的BitmapDescriptor对象
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		// Returns null when no context is available or the resource cannot be decoded; callers
		// must handle a null descriptor.
		BitmapDescriptor bitmapDescriptor = null;
		Context context = com.baidu.mapapi.a_2.getContext();
		if (context != null) {
			Bitmap bitmap = BitmapFactory.decodeResource(
					context.getResources(), resourceId);
			if(bitmap!=null){
				// The descriptor is built before the source bitmap is recycled; recycling first
				// would hand a recycled bitmap to the constructor.
				bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
				bitmap.recycle();
			}
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建BitmapDescriptor对象， 用于生成Marker定义覆盖物的图标，属于模式二 <br>
	 * <p>
	 * <strong>使用示例</strong>
	 * 
	 * <pre>
	 * Bitmap bm= ...
	 * BitmapDescriptor bdA = BitmapDescriptorFactory.fromBitmap(bm);
	 * </pre>
	 * 
	 * @param image
	 *            Bitmap对象
	 * @see BitmapDescriptorFactory#fromResource(int)
	 * @return 获取到的BitmapDescriptor对象
	 */
	public static BitmapDescriptor fromBitmap(Bitmap image) {
		// A null bitmap yields a null descriptor rather than an exception, so every factory method
		// below can pass a failed decode straight through.
		if (image == null) {
			return null;
		} else {
			return new BitmapDescriptor(image);
		}
	}

	/**
	 * 创建BitmapDescriptor对象， 用于生成Marker定义覆盖物的图标，属于模式三
	 * <p>
	 * <strong>使用示例</strong>
	 * 
	 * <pre>
	 * BitmapDescriptor bdA = BitmapDescriptorFactory.fromFile(&quot;通过openFileOutput存储的文件名字&quot;);
	 * </pre>
	 * 
	 * @param fileName
	 *            String 文件名
	 * @see BitmapDescriptorFactory#fromPath(String)
	 * @return 获取到的BitmapDescriptor对象
	 */
	public static BitmapDescriptor fromFile(String fileName) {
		BitmapDescriptor bitmapDescriptor = null;
		// A null or empty name returns null without touching the file system.
		if (fileName != null && !fileName.equals("")) {
			try {
				Context context = com.baidu.mapapi.a_2.getContext();
				if (context != null) {
					// openFileInput only resolves names inside the app's private files directory,
					// so this takes a bare file name, not a path.
					FileInputStream in = context.openFileInput(fileName);
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if(bitmap!=null){
						bitmapDescriptor = BitmapDescriptorFactory
								.fromBitmap(bitmap);
						bitmap.recycle();
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建BitmapDescriptor对象， 用于生成Marker定义覆盖物的图标，属于模式四
	 * <p>
	 * <strong>使用示例</strong>
	 * 
	 * <pre>
	 * BitmapDescriptor bdA = BitmapDescriptorFactory.fromPath(&quot;图像文件路径&quot;);
	 * </pre>
	 * 
	 * @param pathName
	 *            图像文件路径
	 * @see BitmapDescriptorFactory#fromFile(String)
	 * @return 获取到的BitmapDescriptor对象
	 */
	public static BitmapDescriptor fromPath(String pathName) {
		BitmapDescriptor bitmapDescriptor = null;
		// decodeFile returns null for an unreadable path or undecodable data, which leaves the
		// result null.
		Bitmap bitmap = BitmapFactory.decodeFile(pathName);
		if(bitmap!=null){
			bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
			bitmap.recycle();
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建BitmapDescriptor对象， 用于生成Marker定义覆盖物的图标，属于模式五
	 * <p>
	 * <strong>使用示例</strong>
	 * 
	 * <pre>
	 * TextView textView = new TextView(context);
	 * textView.setText(&quot;测试&quot;);
	 * BitmapDescriptor bdA = BitmapDescriptorFactory.fromView(textView);
	 * </pre>
	 * 
	 * @param view
	 *            {@link View}
	 * @see BitmapDescriptorFactory#fromBitmap(Bitmap)
	 * @see BitmapDescriptorFactory#fromPath(String)
	 * @see BitmapDescriptorFactory#fromResource(int)
	 * @see BitmapDescriptorFactory#fromAsset(String)
	 * @see BitmapDescriptorFactory#fromFile(String)
	 * @return 获取到的BitmapDescriptor对象
	 */
	public static BitmapDescriptor fromView(View view) {
		BitmapDescriptor bitmapDescriptor = null;
		if (view == null) {
			return null;
		} else {
			// UNSPECIFIED lets the view report its own preferred size, since it is not attached to
			// any parent that would constrain it.
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// Layout at the origin with the measured size gives the drawing cache those
			// dimensions; a view that measures 0x0 produces no cache bitmap and a null descriptor.
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	        view.buildDrawingCache();
			Bitmap bitmap = view.getDrawingCache();
			bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
			if(bitmap!=null){
				bitmap.recycle();
			}
			view.destroyDrawingCache();
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建BitmapDescriptor对象， 用于生成Marker定义覆盖物的图标，属于模式六
	 * <p>
	 * <strong>使用示例</strong>
	 * 
	 * <pre>
	 * BitmapDescriptor bdA = BitmapDescriptorFactory.fromAsset(&quot;Asset中文件名&quot;);
	 * </pre>
	 * 
	 * @param assetName
	 * @see BitmapDescriptorFactory#fromBitmap(Bitmap)
	 * @return 获取到的BitmapDescriptor对象
	 */
	public static BitmapDescriptor fromAsset(String assetName) {
		BitmapDescriptor bitmapDescriptor = null;
		Context context = com.baidu.mapapi.a_2.getContext();
		if (context != null) {
			try {
				// Any failure while loading the asset is caught below and leaves the result null.
				Bitmap bitmap = com.baidu.platform.comapi.a_2.g(assetName,
						context);
				bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
				assert bitmap != null;
				bitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmapDescriptor;
		
		
	}
	
	/**
	 * 创建BitmapDescriptor对象， 用于生成Marker定义覆盖物的图标，属于模式七（根据分辨率放大后的图资源）
	 * <p>
	 * <strong>使用示例</strong>
	 * 
	 * <pre>
	 * BitmapDescriptor bdA = BitmapDescriptorFactory.fromAssetScaled(&quot;Asset中文件名&quot;);
	 * </pre>
	 * 
	 * @param assetName
	 * @see BitmapDescriptorFactory#fromBitmap(Bitmap)
	 * @return 获取到的BitmapDescriptor对象
	 */
	public static BitmapDescriptor fromAssetScaled(String assetName){
		
		BitmapDescriptor bitmapDes = null;
		Context context = com.baidu.mapapi.a_2.getContext();
		if (context != null) {
			try {
				Bitmap bitmap = com.baidu.platform.comapi.a_2.g(assetName,
						context);
				if (bitmap != null) {
					// Scale factor depends on screen density: above 480 dpi the image is doubled
					// (40x40 becomes 80x80), above 320 up to 480 it is scaled by 1.5 (40x40
					// becomes 60x60), and at 320 dpi or less it is used unscaled.
					int densityDpi = com.baidu.mapapi.c.e_2.getDensityDpi();
					Bitmap bitmapScale = null;
					if (densityDpi > 480) {
						Matrix matrix = new Matrix();
						matrix.postScale(2, 2);
						bitmapScale = Bitmap.createBitmap(bitmap, 0, 0,
								bitmap.getWidth(), bitmap.getHeight(), matrix,
								true);
						bitmapDes = BitmapDescriptorFactory.fromBitmap(bitmapScale);
					} else if (densityDpi > 320 && densityDpi <= 480) {
						Matrix matrix = new Matrix();
						matrix.postScale(1.5f, 1.5f);
						bitmapScale = Bitmap.createBitmap(bitmap, 0, 0,
								bitmap.getWidth(), bitmap.getHeight(), matrix,
								true);
						bitmapDes = BitmapDescriptorFactory.fromBitmap(bitmapScale);
					} else {
						bitmapDes = BitmapDescriptorFactory.fromBitmap(bitmap);
					}
					// Both the source and any scaled copy are recycled only after the descriptor
					// has been created from them.
					bitmap.recycle();
					if (bitmapScale != null) {
						bitmapScale.recycle();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				bitmapDes = null;
			}
		}
		return bitmapDes;

		
		
	}
}
