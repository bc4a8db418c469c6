#!/usr/bin/env python3
"""Writes the sample data that ContentServer serves into stubs/content/ (run from /work/main).

JSON lists in the shapes the app's screens parse, and tiny files they download: PNG images
(from /tmp/tools/png.py's format), zips, a short WAV, a Lottie JSON.
"""
import io, json, math, os, struct, sys, wave, zipfile, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'content')


def png(w, h, rgba, shape='rect'):
    r, g, b, a = (int(rgba[i:i + 2], 16) for i in (0, 2, 4, 6))
    rows = b''
    for y in range(h):
        row = b'\0'
        for x in range(w):
            dx, dy = (x + 0.5) / w * 2 - 1, (y + 0.5) / h * 2 - 1
            inside = dx * dx + dy * dy <= 1 if shape == 'circle' else True
            row += bytes((r, g, b, a)) if inside else b'\0\0\0\0'
        rows += row

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def wav(freq):
    buf = io.BytesIO()
    w = wave.open(buf, 'wb')
    w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000)
    w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * freq * i / 8000)) for i in range(800)))
    w.close()
    return buf.getvalue()


def lottie(color):
    return json.dumps({"v": "5.5.2", "fr": 30, "ip": 0, "op": 30, "w": 64, "h": 64, "nm": "spark",
                       "ddd": 0, "assets": [], "layers": [{
                           "ddd": 0, "ind": 1, "ty": 4, "nm": "dot", "sr": 1, "ip": 0, "op": 30, "st": 0,
                           "bm": 0, "ks": {"o": {"a": 0, "k": 100}, "r": {"a": 0, "k": 0},
                                           "p": {"a": 0, "k": [32, 32, 0]}, "a": {"a": 0, "k": [0, 0, 0]},
                                           "s": {"a": 0, "k": [100, 100, 100]}},
                           "shapes": [{"ty": "el", "p": {"a": 0, "k": [0, 0]}, "s": {"a": 0, "k": [20, 20]}, "nm": "e"},
                                      {"ty": "fl", "c": {"a": 0, "k": color}, "o": {"a": 0, "k": 100}, "nm": "f"}]}]})


def gif(w, h, rgb):
    """A one-colour GIF89a (global table of 2 colours, one LZW-coded image of colour 0)."""
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    # LZW with 2-bit minimum code size: clear code 4, then index 0 per pixel, then end code 5,
    # every code 3 bits wide (the table never grows past 8 entries when each code is sent again
    # after a clear).
    codes = []
    for _ in range(w * h):
        codes += [4, 0]
    codes.append(5)
    bits, nbits, out = 0, 0, bytearray()
    for c in codes:
        bits |= c << nbits
        nbits += 3
        while nbits >= 8:
            out.append(bits & 0xff); bits >>= 8; nbits -= 8
    if nbits:
        out.append(bits & 0xff)
    data = bytearray()
    for i in range(0, len(out), 255):
        block = out[i:i + 255]
        data += bytes((len(block),)) + block
    return (b'GIF89a' + struct.pack('<HHBBB', w, h, 0x80, 0, 0) + bytes((r, g, b, 0, 0, 0))
            + b',' + struct.pack('<HHHHB', 0, 0, w, h, 0) + b'\x02' + bytes(data) + b'\x00;')


def gif_backgrounds():
    """GIF backgrounds (api/gif_backgrounds.json, read by JKGifBackgroundsActivity and the DIY
    editor's GIF tab): paths start with "/" because the app appends them to its DIYGIFBackground
    folder path; the saved names drop "Animated"."""
    gifs = []
    for name, color in (('Rain', '1E88E5'), ('Love', 'E91E63')):
        put('Animated%s_small.gif' % name, gif(8, 6, color))
        put('Animated%s_big.gif' % name, gif(16, 12, color))
        put('Animated%s_preview.png' % name, png(24, 16, color + 'FF'))
        gifs.append({"name": name, "preview": "/Animated%s_preview.png" % name,
                     "gif_small": "/Animated%s_small.gif" % name, "gif_big": "/Animated%s_big.gif" % name})
    put_json('api/gif_backgrounds.json', {"gif_bg_list": gifs})


def put(path, data):
    full = os.path.join(ROOT, path)
    os.makedirs(os.path.dirname(full), exist_ok=True)
    with open(full, 'wb') as f:
        f.write(data if isinstance(data, bytes) else data.encode('utf-8'))


def put_json(path, obj):
    put(path, json.dumps(obj, indent=1) + '\n')


def put_zip(path, files):
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
        for name, data in files.items():
            z.writestr(name, data)
    put(path, buf.getvalue())


BLUE, PINK, GREEN, ORANGE = '1E88E5FF', 'E91E63FF', '43A047FF', 'FB8C00FF'


def theme_json(key_color, palette):
    return json.dumps({
        "paletteBgColor": palette, "paletteContentColor": "#FFFFFF",
        "keyTextColor": "#FFFFFF", "keyTextInactivatedColor": "#B0FFFFFF", "keyPreviewTextColor": "#FFFFFF",
        "spaceTextColor": "#FFFFFF", "spaceSideIndicatorColor": "#FFFFFF", "colorSuggested": "#FFFFFF", "topMenuColor": "#FFFFFF",
        "textShadowColor": "#000000", "textShadowRadius": 0.0,
        "background": "bg.png", "normalKeyUp": "/normal_key_up.png", "normalKeyPress": "/normal_key_press.png",
        "sideKeyUp": "/side_key_up.png", "sideKeyPress": "/side_key_press.png",
        "spaceKeyUp": "/space_key_up.png", "spaceKeyPress": "/space_key_press.png",
        "effect_path": "", "effect_new_path": "", "animation_path": "", "falling_path": "", "sparkle_path": "",
        "soundPath": "", "SoundVolume": 0.5, "fontStyle": "",
        "KeyTrans": 255, "TopTrans": 255, "SparkleTrans": 255, "AnimationTrans": 255, "FallingTrans": 255,
    }, indent=1)


def main():
    # ---- online themes: POST GetData.php with IsSpecial=true, or value=search_theme ----
    themes = []
    for i, (folder, name, color, cat) in enumerate([('neon_blue', 'Neon Blue', BLUE, 'Neon'),
                                                    ('pink_love', 'Pink Love', PINK, 'Love')]):
        for kind, size in (('preview', (60, 40)), ('big', (120, 80)), ('mobile', (40, 80))):
            put('themes/%s_%s.png' % (folder, kind), png(size[0], size[1], color))
        put_zip('themes/%s.zip' % folder, {
            'theme.json': theme_json(color, '#' + color[:6]),
            'bg.png': png(36, 24, color),
            'preview.png': png(60, 40, color),
            # the key images in every density folder, as a theme server's packs give them (the
            # keyboard takes the screen density's folder, NetworkUtils.getFontFolderName)
            **{'drawable-%s/%s.png' % (dpi, key): png(8, 8, shade) for dpi in ('mdpi', 'hdpi', 'xhdpi', 'xxhdpi', 'xxxhdpi')
               for key, shade in (('normal_key_up', 'FFFFFF40'), ('normal_key_press', 'FFFFFFA0'),
                                  ('side_key_up', '00000040'), ('side_key_press', '000000A0'),
                                  ('space_key_up', 'FFFFFF60'), ('space_key_press', 'FFFFFFC0'))},
        })
        themes.append({"id": str(i + 1), "name": name, "folder_name": folder, "pkg_name": "krk.joker.theme." + folder,
                       "preview_img": "themes/%s_preview.png" % folder, "big_preview": "themes/%s_big.png" % folder,
                       "mobile_preview": "themes/%s_mobile.png" % folder, "is_available": "true",
                       "direct_download_link": "themes/%s.zip" % folder, "is_download": "true", "is_show": "true",
                       "total_count": "2", "is_live": "false", "rank": str(i + 1), "category_name": cat})
    put_json('GetData/IsSpecial.json', {"theme_list": themes})
    put_json('GetData/search_theme.json', {"theme_list": themes})
    # the online themes screen's three tabs: POST value=fancy_theme / simple_theme / animated_theme
    for tab in ('fancy_theme', 'simple_theme', 'animated_theme'):
        put_json('GetData/%s.json' % tab, {"theme_list": themes})

    # ---- image backgrounds: POST value=backgrounds ----
    bgs = []
    for cat, color in (('Nature', GREEN), ('Sunset', ORANGE)):
        put('bg/%s.webp' % cat, png(24, 24, color, 'circle'))
        for n in (1, 2):
            put('bg/%s/thumb_%d.png' % (cat, n), png(30, 20, color))
            put('bg/%s/%s_%d.png' % (cat, cat.lower(), n), png(72, 48, color))
            bgs.append({"cat_name": cat, "bg_name": "%s %d" % (cat, n), "bg_thumb": "bg/%s/thumb_%d.png" % (cat, n),
                        "bg": "bg/%s/%s_%d.png" % (cat, cat.lower(), n)})
    put_json('GetData/backgrounds.json', {"DIY_background": bgs})

    # ---- stickers and GIF packs: POST value=Sticker / value=GIF ----
    for kind, key, color in (('Sticker', 'stk', PINK), ('GIF', 'gif', BLUE)):
        items = []
        for n, pack in enumerate(('%s_pack_a' % key, '%s_pack_b' % key)):
            put('%s/%s_small.png' % (key, pack), png(24, 24, color, 'circle'))
            put('%s/%s_preview.png' % (key, pack), png(48, 48, color, 'circle'))
            put('%s/%s_big.png' % (key, pack), png(96, 96, color, 'circle'))
            # the pack's icon, and its stickers with their tab icon in a folder inside the pack's
            # (quicktext/sticker/StickerLoader reads them from there)
            put_zip('%s/%s.zip' % (key, pack), {
                '%s/%s/1.webp' % (pack, pack): png(32, 32, color, 'circle'),
                '%s/%s/2.webp' % (pack, pack): png(32, 32, GREEN, 'circle'),
                '%s/%s/icon.png' % (pack, pack): png(24, 24, color, 'circle'),
                '%s/icon.png' % pack: png(24, 24, color, 'circle'),
            })
            items.append({"%s_name" % key: pack, "%s_small_preview" % key: "%s/%s_small.png" % (key, pack),
                          "%s_preview_image" % key: "%s/%s_preview.png" % (key, pack),
                          "%s_big_preview" % key: "%s/%s_big.png" % (key, pack),
                          "%s_zip" % key: "%s/%s.zip" % (key, pack), "total_%s" % key: "2", "is_show": "true"})
        put_json('GetData/%s.json' % kind, {"sticker_list" if key == 'stk' else "gif_list": items})

    # ---- DIY lists (GET) ----
    fallings, sounds, effects, new_effects, anims, fonts = [], [], [], [], [], []
    for n, (name, color, preview) in enumerate((('snow', 'FFFFFFFF', '81D4FAFF'), ('hearts', PINK, PINK))):
        put('fallings/%s.png' % name, png(24, 24, preview, 'circle'))
        put_zip('fallings/%s.zip' % name, {'%s/1.png' % name: png(8, 8, color, 'circle')})
        fallings.append({"falling_name": name, "falling_preview": "fallings/%s.png" % name,
                         "falling_file": "fallings/%s.zip" % name})
    for n, (name, freq, color) in enumerate((('click', 880, '8E24AAFF'), ('pop', 440, 'C0CA33FF'))):
        put('sounds/%s.png' % name, png(24, 24, color, 'circle'))
        put('sounds/%s.wav' % name, wav(freq))
        sounds.append({"sound_name": name, "sound_preview": "sounds/%s.png" % name, "sound_file": "sounds/%s.wav" % name})
    for n, (name, color) in enumerate((('fire', ORANGE), ('bubbles', BLUE))):
        put('effects/%s.png' % name, png(24, 24, color, 'circle'))
        put_zip('effects/%s.zip' % name, {'%s/1.png' % name: png(8, 8, color, 'circle')})
        effects.append({"eff_id": str(n + 1), "eff_name": name, "eff_preview": "effects/%s.png" % name,
                        "eff_zippath": "effects/%s.zip" % name})
    for n, (name, color, preview) in enumerate((('spark', [1, 0.8, 0.2, 1], 'FFCC33FF'), ('glow', [0.3, 0.6, 1, 1], '4D99FFFF'))):
        put('new_effects/%s.png' % name, png(24, 24, preview, 'circle'))
        # a new effect's file is a list of Lottie animations (the keyboard plays one of them at random)
        put('new_effects/%s.json' % name, '[%s]' % lottie(color))
        new_effects.append({"eff_id": str(n + 1), "eff_name": name, "eff_preview": "new_effects/%s.png" % name,
                            "eff_jsonpath": "new_effects/%s.json" % name})
    for n, (name, color) in enumerate((('rain', BLUE), ('stars', 'FFEB3BFF'))):
        put('animations/%s.png' % name, png(24, 24, color, 'circle'))
        put_zip('animations/%s.zip' % name, {'%s/1.png' % name: png(8, 8, color, 'circle')})
        anims.append({"anim_name": name, "anim_preview": "animations/%s.png" % name,
                      "anim_file": "animations/%s.zip" % name})
    for n, (name, color) in enumerate((('Bold', '6D4C41FF'), ('Round', '00897BFF'))):
        put('fonts/%s.png' % name, png(48, 24, color))
        fonts.append({"font_name": name, "font_preview": "fonts/%s.png" % name, "font_big_preview": "fonts/%s.png" % name,
                      "font_file": "fonts/%s.ttf" % name})
    put_json('api/fallings.json', {"falling_list": fallings})
    put_json('api/sounds.json', {"sound_list": sounds})
    put_json('api/effects.json', {"effect_list": effects})
    put_json('api/new_effects.json', {"effect_list": new_effects})
    put_json('api/fonts.json', {"font_list": fonts})
    put_json('fonts/font_list.json', {"font_list": fonts})
    put_json('diy/animations.json', {"anim_list": anims})
    gif_backgrounds()

    # ---- emoji art packs (JKEmojiArtOnlineActivity, GET): each zip holds "<name>/<name>.png"
    # (the keyboard's tab icon) and "<name>/<name>.json" ({"artInfo": [{"artid": text art}]}) ----
    arts = []
    for name, color, items in (('smiles', 'FFEB3BFF', ['(^_^)', '(*_*)']), ('hearts', PINK, ['<3 <3', '(>3<)'])):
        put('emoji_art/%s.png' % name, png(24, 24, color, 'circle'))
        put_zip('emoji_art/%s.zip' % name, {'%s/%s.png' % (name, name): png(24, 24, color, 'circle'),
                                           '%s/%s.json' % (name, name): json.dumps({"artInfo": [{"artid": a} for a in items]})})
        arts.append({"art_name": name, "art_preview": "emoji_art/%s.png" % name, "art_zip": "emoji_art/%s.zip" % name})
    put_json('api/emoji_art.json', {"art_list": arts})

    # ---- bigmoji pack (JKBigmojiDownloadActivity) and editor patterns ----
    # bigmoji.json: BigmojiSender.loadBigmojis stores each entry; paths are relative to the app's folder
    put_zip('bigmoji.zip', {'bigmoji.json': json.dumps({"bigmoji": [{"emoji": "\U0001F600", "img_url": "Bigmoji/img/smile.png",
                                                                    "enlargeAudioURL": "", "sendAudioURL": ""}]}),
                            'img/smile.png': png(32, 32, 'FFEB3BFF', 'circle')})
    # ---- GIF service stand-in (stubs/giphyserver): giphy/index.json tags each GIF giphy/<id>.gif ----
    tagged = [('wave_blue', BLUE, ['hello', 'hi', 'wave']), ('wave_green', GREEN, ['hello', 'bye']),
              ('heart_pink', PINK, ['love', 'heart']), ('smile_orange', ORANGE, ['happy', 'smile', 'hello']),
              ('rain_blue', '3F51B5FF', ['sad', 'rain']), ('confetti', 'FFEB3BFF', ['party', 'happy'])]
    for gid, color, tags in tagged:
        put('giphy/%s.gif' % gid, gif(40, 30, color[:6]))
    put_json('giphy/index.json', [{"id": gid, "tags": tags} for gid, _, tags in tagged])
    put_zip('patterns.zip', {'dots.png': png(16, 16, BLUE, 'circle'), 'stripes.png': png(16, 16, PINK)})
    main_screen_content()


def main_screen_content():
    """The main screen's sticker previews and the font files (issues 8 and 10).

    StickerAdapter and StickerDetailAdapter show "<zip folder>/preview/sticker_<n>.webp"; the font
    list's "font_file" entries are copies of two different fonts of this machine (fc-list).
    """
    for key, color in (('stk', PINK), ('gif', BLUE)):
        for n in range(1, 6):
            put('%s/preview/sticker_%d.webp' % (key, n), png(32, 32, color if n % 2 else GREEN, 'circle'))
    for name, font in (('Bold', 'DejaVuSerifCondensed-Bold.ttf'), ('Round', 'DejaVuSansMono.ttf')):
        with open('/usr/share/fonts/truetype/dejavu/' + font, 'rb') as f:
            put('fonts/%s.ttf' % name, f.read())

    # ---- sparkles (JKSparkleListActivity, GET): each one a small image the keyboard twinkles ----
    sparkles = []
    for name, color in (('gold', 'FFD700FF'), ('ice', BLUE)):
        put('sparkles/%s.png' % name, png(16, 16, color, 'circle'))
        sparkles.append({"sparkle_name": name, "sparkle_preview": "sparkles/%s.png" % name,
                         "sparkle_file": "sparkles/%s.png" % name})
    put_json('api/sparkles.json', {"sparkle_list": sparkles})
    diy_key_sets()


def diy_key_sets():
    """Key sets of the DIY maker's key tab (api/keys.json, read by diy/fragments/ColorFragment):
    each zip unpacks into a folder of the set's name holding the key images in every density
    folder (NetworkUtils.getKeyFolderSuffix picks one) and the top bar and key icons in icons/."""
    sets, keys = [], ('normal_key_up', 'normal_key_press', 'side_key_up', 'side_key_press',
                      'space_key_up', 'space_key_press', 'key_popup', 'suggestion_strip_bg')
    icons = ('top_menu_up', 'top_emoji_up', 'top_voice_up', 'top_trans_up', 'top_hide_up',
             'kb_delete', 'kb_enter', 'kb_space', 'shift_normal')
    for cat, name, up, down in (('Bright', 'blue_keys', '1E88E5FF', '0D47A1FF'), ('Bright', 'pink_keys', PINK, '880E4FFF'),
                                ('Calm', 'green_keys', GREEN, '1B5E20FF')):
        buf = io.BytesIO()
        with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
            for dpi in ('mdpi', 'hdpi', 'xhdpi', 'xxhdpi', 'xxxhdpi'):
                for key in keys:
                    z.writestr(zipfile.ZipInfo('drawable-%s/%s.png' % (dpi, key), (2020, 1, 1, 0, 0, 0)),
                               png(8, 8, down if key.endswith('press') else up))
            for icon in icons:
                z.writestr(zipfile.ZipInfo('icons/%s.png' % icon, (2020, 1, 1, 0, 0, 0)), png(12, 12, 'FFFFFFFF', 'circle'))
        put('keys/%s.zip' % name, buf.getvalue())
        put('keys/%s.png' % name, png(30, 20, up))
        sets.append({"cat_name": cat, "key_name": name, "key_preview": "keys/%s.png" % name, "key_data": "keys/%s.zip" % name})
    put_json('api/keys.json', {"key_list": sets})


if __name__ == '__main__':
    main()
