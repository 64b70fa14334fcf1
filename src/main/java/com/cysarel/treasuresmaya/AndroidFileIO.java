package com.cysarel.treasuresmaya;

import android.content.res.AssetManager;

import com.badlogic.gdx.Gdx;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files live in libGDX's local storage: the app's files dir on a phone, the working folder on a
 * desktop. A missing file throws FileNotFoundException.
 */
public class AndroidFileIO implements FileIO {
	AssetManager assets;

	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(Gdx.files.local(fileName).file());
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		return new FileOutputStream(Gdx.files.local(fileName).file());
	}
}
