#!/usr/bin/env python3
# Writes the placeholder images of src/main/res/drawable-xhdpi: one solid shape each, in a colour
# that tells it from its pair (liked/unliked, up/down, on/off). Run from the project's root.
import os, struct, zlib

RED, GREY, DARK, WHITE = 0xF33838, 0xC5C5C5, 0x303030, 0xFFFFFF
BLUE, GREEN, ORANGE, PURPLE, TEAL, PINK = 0x4285F4, 0x34A853, 0xFB8C00, 0x8E44AD, 0x009688, 0xE91E63

# name: (shape, colour, width, height); shapes: circle, square (rounded), up, down (triangles), pill
IMAGES = {
    # icons that switch with a state
    'ic_artlike2': ('circle', GREY, 48, 48), 'ic_artlike_focus2': ('circle', RED, 48, 48),
    'ic_circlehot_like': ('circle', RED, 48, 48), 'ic_circlehot_unlike': ('circle', GREY, 48, 48),
    'icon_topic_like': ('circle', RED, 48, 48), 'icon_topic_unlike': ('circle', GREY, 48, 48),
    'icon_article_like': ('circle', RED, 48, 48), 'icon_article_unlikex': ('circle', GREY, 48, 48),
    'icon_follow': ('square', RED, 96, 48), 'icon_unfollow': ('square', GREY, 96, 48),
    'icon_news_collect': ('circle', ORANGE, 48, 48), 'icon_news_collect_normal': ('circle', GREY, 48, 48),
    'icon_lable': ('square', GREY, 48, 48), 'icon_lable_active': ('square', RED, 48, 48),
    'icon_location': ('circle', GREY, 48, 48), 'icon_location_active': ('circle', BLUE, 48, 48),
    'ic_hasmessage_black': ('circle', RED, 48, 48), 'ic_nomessage_black': ('circle', DARK, 48, 48),
    'ic_hasmessage_white': ('circle', PINK, 48, 48), 'ic_nomessage_white': ('circle', WHITE, 48, 48),
    'ic_scan_black': ('square', DARK, 48, 48), 'ic_scan_white': ('square', WHITE, 48, 48),
    'icon_mine_have_masage': ('circle', RED, 48, 48), 'icon_mine_no_masage': ('circle', DARK, 48, 48),
    'back_gary': ('square', DARK, 48, 48), 'back_white': ('square', WHITE, 48, 48),
    'sift_select': ('up', RED, 32, 32), 'sift_unselect': ('down', GREY, 32, 32),
    'lcense_select': ('up', RED, 32, 32), 'lcense_unselect': ('down', GREY, 32, 32),
    'icon_arrow_up': ('up', DARK, 32, 32), 'icon_arrow_down': ('down', DARK, 32, 32),
    'icon_arrow_red_up': ('up', RED, 32, 32), 'icon_arrow_red_down': ('down', RED, 32, 32),
    'classify_up': ('up', RED, 32, 32), 'classify_down': ('down', DARK, 32, 32),
    'icon_select_up': ('up', RED, 32, 32), 'icon_select_down': ('down', BLUE, 32, 32),
    'icon_select_def': ('square', GREY, 32, 32),
    'price_asc': ('up', RED, 32, 32), 'price_desc': ('down', BLUE, 32, 32), 'price_normal': ('square', GREY, 32, 32),
    'comment_open': ('down', BLUE, 32, 32), 'comment_close': ('up', BLUE, 32, 32),
    'iconfont_downgrey': ('down', GREY, 32, 32),
    'sort': ('square', GREY, 32, 32), 'sort_red': ('square', RED, 32, 32),
    'point_red': ('circle', RED, 24, 24), 'point_grey': ('circle', GREY, 24, 24),
    'guide_dot_select': ('circle', GREY, 16, 16), 'recruit_dot_selected': ('circle', RED, 16, 16),
    'icon_sale_unsend': ('circle', ORANGE, 96, 96), 'icon_sale_sending': ('circle', BLUE, 96, 96),
    'icon_sale_done': ('circle', GREEN, 96, 96),
    'icon_boy': ('circle', BLUE, 32, 32), 'icon_girl': ('circle', PINK, 32, 32),
    'label_artist': ('square', ORANGE, 48, 32), 'label_organ': ('square', TEAL, 48, 32),
    'on_btn': ('pill', GREEN, 96, 48), 'off_btn': ('pill', GREY, 96, 48), 'white_btn': ('circle', WHITE, 48, 48),
    'tick': ('circle', RED, 32, 32), 'tick_pink': ('circle', PINK, 32, 32),
    'image_cb_checked': ('circle', RED, 32, 32), 'round_check_fill': ('circle', RED, 40, 40),
    # single icons
    'ic_launcher': ('square', RED, 96, 96), 'ic_share_logo': ('square', RED, 96, 96),
    'ic_share_museum': ('square', PURPLE, 96, 96), 'ic_help': ('circle', BLUE, 48, 48),
    'ic_screen': ('square', DARK, 48, 48), 'ic_circlehot_recommand': ('square', ORANGE, 64, 32),
    'icon_publish_emoji': ('circle', ORANGE, 48, 48), 'icon_lable_user': ('circle', TEAL, 48, 48),
    'icon_error': ('circle', RED, 32, 32), 'ic_avatar_default82': ('circle', GREY, 96, 96),
    'icon_default': ('square', GREY, 96, 96),
    # empty states
    'icon_empty_art': ('square', GREY, 160, 160), 'icon_empty_coupon': ('square', ORANGE, 160, 160),
    'icon_empty_fans': ('circle', PINK, 160, 160), 'icon_empty_focus': ('circle', RED, 160, 160),
    'icon_empty_list': ('square', BLUE, 160, 160), 'icon_empty_location': ('circle', GREEN, 160, 160),
    'icon_empty_press': ('circle', PURPLE, 160, 160), 'icon_empty_search': ('circle', TEAL, 160, 160),
    'icon_empty_shop': ('square', RED, 160, 160),
    # backgrounds and pictures
    'ic_home_bg': ('square', 0xB71C1C, 96, 96), 'bg_calligraphy': ('square', 0xD7CCC8, 96, 96),
    'bg_chinese': ('square', 0xC8E6C9, 96, 96), 'bg_paintings': ('square', 0xBBDEFB, 96, 96),
    'recruit_bg': ('square', 0xFFE0B2, 96, 96), 'recruit_first_screen': ('square', 0xFFCDD2, 96, 160),
    'recruit_second_screen': ('square', 0xF8BBD0, 96, 160), 'recruit_third_screen': ('square', 0xE1BEE7, 96, 160),
    'recruit_fourth': ('square', 0xD1C4E9, 96, 96), 'recruit_fifth': ('square', 0xC5CAE9, 96, 96),
    'recruit_sixth': ('square', 0xB3E5FC, 96, 96), 'recruit_seventh': ('square', 0xB2DFDB, 96, 96),
    'recruit_eighth': ('square', 0xDCEDC8, 96, 160),
}
# categories: each its own hue
for i, n in enumerate('banhua caoshu chouxiang diaoke fengjing gongbi huaniao jingwu kaishu renwu shanshui '
                      'shuicai taoyi xiaoxiang xiaozhuan xingshu'.split()):
    IMAGES['classify_' + n] = ('square', [RED, BLUE, GREEN, ORANGE, PURPLE, TEAL, PINK, 0x795548][i % 8], 96, 96)
for i, n in enumerate('yh gh bh ss sc sf'.split()):
    IMAGES['img_' + n] = ('square', [RED, BLUE, GREEN, ORANGE, PURPLE, TEAL][i], 96, 96)
for i in range(1, 6):  # frames: outline colour, and the filled one in a darker shade
    c = [0xD4AF37, 0x9E9E9E, 0x5D4037, DARK, 0x1565C0][i - 1]
    IMAGES['iv_frame%d' % i] = ('square', c, 64, 64)
    IMAGES['iv_frame_fill%d' % i] = ('circle', c, 64, 64)


def inside(shape, x, y, w, h):
    cx, cy = x + 0.5, y + 0.5
    if shape == 'circle':
        r = min(w, h) / 2
        return (cx - w / 2) ** 2 + (cy - h / 2) ** 2 <= r * r
    if shape in ('square', 'pill'):
        r = min(w, h) / 2 if shape == 'pill' else min(w, h) / 6
        dx = max(r - cx, 0, cx - (w - r))
        dy = max(r - cy, 0, cy - (h - r))
        return dx * dx + dy * dy <= r * r
    t = (1 - cy / h) if shape == 'down' else cy / h  # up: apex at the top; down: at the bottom
    return abs(cx - w / 2) <= t * w / 2


def png(shape, colour, w, h):
    px = bytes([colour >> 16, (colour >> 8) & 255, colour & 255, 255])
    rows = b''.join(b'\0' + b''.join(px if inside(shape, x, y, w, h) else b'\0\0\0\0' for x in range(w))
                    for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


out = 'src/main/res/drawable-xhdpi'
os.makedirs(out, exist_ok=True)
for name, (shape, colour, w, h) in IMAGES.items():
    with open(os.path.join(out, name + '.png'), 'wb') as f:
        f.write(png(shape, colour, w, h))
print(len(IMAGES), 'images')
