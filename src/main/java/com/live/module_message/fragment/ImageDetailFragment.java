/*
 * Shows one image for a URL and closes its host activity when the image is tapped. newInstance
 * stores the URL in the arguments under "url" and onCreate reads it back. onCreateView inflates
 * the layout and wires the click, and onActivityCreated then loads the image with a thumbnail and
 * the default_big_bg placeholder.
 */
package com.live.module_message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.live.base.utils.ImageLoader;
import com.live.module_message.R;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
	private ImageView imageView;

	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	/**
	 * Empty constructor as per the Fragment documentation
	 */
	public ImageDetailFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// imageUrl is null when the fragment was created without arguments.
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing the activity, not popping the fragment, so every screen in that
				// activity closes.
				getActivity().finish();
			}
		});

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so imageView is already assigned here.
		ImageLoader.instance.loadWithThumbnail(getContext(), imageUrl, imageView, R.drawable.default_big_bg);
	}

	@Override
	public void onPause() {
		super.onPause();
	}


}
